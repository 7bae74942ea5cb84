package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Utility class to access scheduler instances. */
public abstract class Schedulers {

  /**
   * The init hook receives a callable, not an instance, so a hook that supplies its own scheduler
   * keeps SingleHolder from ever being loaded; the same holds for the schedulers below.
   */
  public static final Scheduler SINGLE =
      RxJavaPlugins.initSingleScheduler(new SingleCallable());

  public static final Scheduler COMPUTATION =
      RxJavaPlugins.initComputationScheduler(new ComputationCallable());

  public static final Scheduler IO =
      RxJavaPlugins.initIoScheduler(new IoCallable());

  /**
   * Trampoline skips the init hook; it runs work on the calling thread, so there is nothing to
   * create lazily.
   */
  public static final Scheduler TRAMPOLINE = TrampolineScheduler.instance();

  public static final Scheduler NEW_THREAD =
      RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

  /**
   * Returns the shared single scheduler, as passed through the plugin hook.
   *
   * @return the single scheduler.
   */
  public static Scheduler single() {
    // The on-hook runs on every call, so a hook installed after class load still takes effect; the
    // stored SINGLE itself is never replaced.
    return RxJavaPlugins.onSingleScheduler(SINGLE);
  }

  /**
   * Returns the shared computation scheduler, as passed through the plugin hook.
   *
   * @return the computation scheduler.
   */
  public static Scheduler computation() {
    return RxJavaPlugins.onComputationScheduler(COMPUTATION);
  }

  /**
   * Returns the shared IO scheduler, as passed through the plugin hook.
   *
   * @return the IO scheduler.
   */
  public static Scheduler io() {
    return RxJavaPlugins.onIoScheduler(IO);
  }

  /**
   * false means disposing a worker does not interrupt the executor's threads. Each call wraps the
   * executor in a new scheduler and applies no plugin hook.
   */
  public static Scheduler fromExecutor(Executor executor) {
    return new ExecutorScheduler(executor, false);
  }

  public static final class SingleCallable implements Callable<Scheduler> {
    @Override
    public Scheduler call() {
      return SingleHolder.INSTANCE;
    }
  }

  public static final class ComputationCallable implements Callable<Scheduler> {
    @Override
    public Scheduler call() {
      return ComputationHolder.INSTANCE;
    }
  }

  public static final class IoCallable implements Callable<Scheduler> {
    @Override
    public Scheduler call() {
      return IoHolder.INSTANCE;
    }
  }

  public static final class NewThreadCallable implements Callable<Scheduler> {
    @Override
    public Scheduler call() {
      return NewThreadHolder.INSTANCE;
    }
  }

  /** Only create instances when actually referenced once via computation(). */
  public abstract static class ComputationHolder {
    /**
     * The JVM initializes this field once, thread-safely, on first access to the holder, which in
     * this file happens only through ComputationCallable.
     */
    public static final Scheduler INSTANCE = new ComputationScheduler();
  }

  /** Only create instances when actually referenced once via io(). */
  public abstract static class IoHolder {
    public static final Scheduler INSTANCE = new IoScheduler();
  }

  /** Only create instances when actually referenced once via single(). */
  public abstract static class SingleHolder {
    public static final Scheduler INSTANCE = new SingleScheduler();
  }

  /** Created lazily when first referenced. */
  public abstract static class NewThreadHolder {
    public static final Scheduler INSTANCE = new NewThreadScheduler();
  }
}
