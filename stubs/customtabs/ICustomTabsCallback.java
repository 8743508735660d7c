/*
 * Stand-in for the Custom Tabs AIDL callback interface (android.support.customtabs.ICustomTabsCallback),
 * renamed into package customtabs like the first commit's ICustomTabsService. Only asBinder(), from
 * IInterface, is called.
 */
package customtabs;

import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
}
