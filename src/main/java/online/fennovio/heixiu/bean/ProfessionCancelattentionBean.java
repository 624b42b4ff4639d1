/*
 * Empty class that declares no fields or methods, so it carries no data.
 */
package online.fennovio.heixiu.bean;

public class ProfessionCancelattentionBean {
}
