/*
 * Declares read access to a signal bundle, a view of it and its size, plus a setter that takes
 * SignalData.
 */
package app.ads;

import app.ads.cf2;

public interface SignalsHolder extends cf2 {
    SignalBundle getSignalBundle();
    SignalBundleView getSignalBundleView();
    int getSignalSize();
    void setSignals(SignalData signalData);
}
