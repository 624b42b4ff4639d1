/*
 * Custom permission name strings declared under this application's package.
 */
package online.fennovio.heixiu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "online.fennovio.heixiu.permission.JPUSH_MESSAGE";
    public static final String bridge = "online.fennovio.heixiu.andpermission.bridge";
  }
}
