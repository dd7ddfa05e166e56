/*
 * Provides signal settings built once from the context and client info at construction.
 */
package app.ads;

import android.content.Context;

import config.Registry;

import futures.PendingResult;

import org.json.JSONObject;

import runtime.ClientInfo;

public final class SignalsProvider implements SignalSource {
   public final JSONObject settings;

   public SignalsProvider(Context context) {
      this.settings = SignalsJson.create(context, ClientInfo.get());
   }

   @Override
   public final int getVersion() {
      return 46;
   }

   @Override
   public final PendingResult fetchSettings() {
      Flag flag = Flags.JSON_SIGNALS_OVERRIDE;
      // The flag is read on every call: when it is true an EmptySignals is returned, otherwise a
      // JsonSignals over this provider, either one wrapped by FutureUtils.immediate.
      return FutureUtils.immediate(((Boolean) Registry.INSTANCE.flags.get(flag)).booleanValue()
            ? new EmptySignals() : new JsonSignals(this));
   }
}
