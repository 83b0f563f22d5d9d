// Stand-in for the ads SDK: the remote side a loaded ad is delivered to.
package adsinternal;

import android.os.RemoteException;

public interface AdResultSink {
    void deliver(Object ad) throws RemoteException;
}
