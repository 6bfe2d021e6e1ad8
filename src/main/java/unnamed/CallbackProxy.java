/*
 * Holds one listener for a single delivery and removes itself from its ClientManager's callback
 * proxy collection afterwards. deliver reads the listener and checks the delivered flag under the
 * proxy's own lock, then runs deliverListener outside that lock. It then sets delivered and calls
 * unregister, which clears the listener and removes the proxy while holding the collection's lock.
 */
package unnamed;

import android.util.Log;

public abstract class CallbackProxy<TListener> {
   public TListener listener;
   public boolean delivered;
   public final ClientManager manager;

   public CallbackProxy(ClientManager manager, Object listener) {
      this.manager = manager;
      this.listener = (TListener)listener;
      this.delivered = false;
   }

   public abstract void notifyListener();

   public abstract void deliverListener(TListener listener);

   public final void deliver() {
      Object current;
      synchronized (this) {
         current = this.listener;
         if(this.delivered) {
            String self = String.valueOf(this);
            StringBuilder message = new StringBuilder(self.length() + 47);
            message.append("Callback proxy ").append(self).append(" being reused. This is not safe.");
            Log.w("GmsClient", message.toString());
         }
      }

      if(current != null) {
         try{
            this.deliverListener((TListener)current);
         } catch (RuntimeException e) {
            // A listener exception propagates, so delivered stays unset and the proxy is not
            // unregistered.
            throw e;
         }
      }

      synchronized (this) {
         this.delivered = true;
      }

      this.unregister();
   }

   public final void unregister() {
      this.detachListener();
      synchronized (ClientManager.getCallbackProxies(this.manager)) {
         ClientManager.getCallbackProxies(this.manager).remove(this);
      }
   }

   public final void detachListener() {
      synchronized (this) {
         this.listener = null;
      }
   }
}
