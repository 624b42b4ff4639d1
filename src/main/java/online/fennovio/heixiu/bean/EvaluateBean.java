/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package online.fennovio.heixiu.bean;

public class EvaluateBean {
}
