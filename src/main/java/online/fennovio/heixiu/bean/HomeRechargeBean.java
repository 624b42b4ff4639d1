/*
 * Empty class with no fields or methods.
 */
package online.fennovio.heixiu.bean;

public class HomeRechargeBean {
}
