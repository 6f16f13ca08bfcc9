// Stand-in for nammu's permission callback under its R8 name o.a.a.b (= pl.tajchert.nammu.PermissionCallback).
package o.a.a;

public interface b extends pl.tajchert.nammu.PermissionCallback {
}
