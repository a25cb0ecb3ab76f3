/*
 * Keeps the main thread's message loop alive after a handler throws. postLoop posts an instance to
 * the main looper, whose run then drains the queue itself through the hidden MessageQueue.next and
 * Message.target. A caught exception goes to the handler from setUncaughtExceptionHandler, and the
 * instance re-posts itself to start a fresh nested loop.
 */
package com.draritro.santalivewallpapers.crash;

import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SafeLooper implements Runnable {

  /**
   * A message whose obj is this object ends the nested loop; postLoop first removes any pending
   * one.
   */
  private final static Object sentinel = new Object();

  /**
   * Set on a thread only while its nested loop runs, which blocks nesting twice.
   */
  private final static ThreadLocal<SafeLooper> loopingMarker = new ThreadLocal<SafeLooper>();

  private static Handler mainHandler = new Handler(Looper.getMainLooper());

  private static Thread.UncaughtExceptionHandler userHandler;

  public static void postLoop() {
    mainHandler.removeMessages(0, sentinel);
    mainHandler.post(new SafeLooper());
  }

  public static void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
    userHandler = handler;
  }

  public static boolean isLooping() { return loopingMarker.get() != null; }

  @Override public void run() {
    if (loopingMarker.get() != null) return;

    Method nextMethod;
    Field targetField;
    try {
      nextMethod = MessageQueue.class.getDeclaredMethod("next");
      nextMethod.setAccessible(true);

      targetField = Message.class.getDeclaredField("target");
      targetField.setAccessible(true);
    } catch (Exception e) {
      // Without the hidden members, the normal looper simply keeps running.
      return;
    }

    loopingMarker.set(this);
    MessageQueue queue = Looper.myQueue();

    Message msg;
    Handler target;
    Binder.clearCallingIdentity();
    Throwable reserveException;
    try {
      while ((msg = (Message)nextMethod.invoke(queue)) != null) {
        if (msg.obj == sentinel) break;

        target = (Handler)targetField.get(msg);
        target.dispatchMessage(msg);
        Binder.clearCallingIdentity();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
          // Messages are recycled manually only below API 21.
          msg.recycle();
        }
      }
    } catch (InvocationTargetException ex) {
      // Exceptions thrown inside next arrive wrapped, so their cause is reported.
      reserveException = ex;
      Thread.UncaughtExceptionHandler h = userHandler;
      Throwable cause = ex.getCause();
      if (cause != null) reserveException = cause;

      if (h != null) h.uncaughtException(Thread.currentThread(), reserveException);

      // Retry SafeLooper.
      new Handler().post(this);
    } catch (Exception e) {
      Thread.UncaughtExceptionHandler h = userHandler;
      if (h != null) h.uncaughtException(Thread.currentThread(), e);

      // Retry SafeLooper.
      new Handler().post(this);
    }

    // Cleared before returning, so the re-posted run, which executes afterwards, passes the marker
    // check.
    loopingMarker.set(null);
  }
}
