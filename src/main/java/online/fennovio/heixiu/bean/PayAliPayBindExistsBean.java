/*
 * Empty class that declares no fields or methods of its own.
 */
package online.fennovio.heixiu.bean;

public class PayAliPayBindExistsBean {
}
