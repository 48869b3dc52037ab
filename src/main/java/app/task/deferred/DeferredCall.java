/*
 * Runnable that captures the arguments of a deferred request and, when run, forwards them to the
 * owner's outer execute method.
 */
package app.task.deferred;

import app.pkg.PkgLoadListener;

import app.request.RequestCallback;

public final class DeferredCall implements Runnable {
   public final SudEngineBase.DeferredOwner owner;
   public final String tag;
   public final Object payload;
   public final RequestCallback handler;
   public final PkgLoadListener callback;

   public DeferredCall(SudEngineBase.DeferredOwner owner, String tag, long timeoutMillis, Object payload, RequestCallback handler, PkgLoadListener callback) {
      this.owner = owner;
      this.tag = tag;
      this.payload = payload;
      this.handler = handler;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // The outer field is read when run executes, not at construction, so it sees whatever the
      // owner holds at that moment.
      owner.outer.execute(tag, payload, handler, callback);
   }
}
