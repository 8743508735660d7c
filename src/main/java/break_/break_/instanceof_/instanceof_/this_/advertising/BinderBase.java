/*
 * A local Binder that is also an IInterface and returns itself from asBinder.
 */
package break_.break_.instanceof_.instanceof_.this_.advertising;

import android.os.Binder;
import android.os.IInterface;

public class BinderBase extends Binder implements IInterface {
    public android.os.IBinder asBinder() { return this; }
}
