package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Task that resumes a dispatched continuation with the state it holds.
 */
abstract class j0<in T>(
    @JvmField var c: Int
) : kotlinx.coroutines.y1.i() {

    /**
     * Called with the state and the cause when the job of the continuation is no longer active.
     */
    open fun a(state: Any?, cause: Throwable?) { }

    abstract fun b(): Continuation<T>

    fun c(state: Any?): Throwable? =
            (state as? m)?.a

    @Suppress("UNCHECKED_CAST")
    open fun <T> d(state: Any?): T = state as T

    /**
     * Reports an exception thrown while running the task or while finishing it.
     */
    fun e(exception: Throwable?, finallyException: Throwable?) {
        // Nothing failed, so there is nothing to report.
        if (exception === null && finallyException === null) return
        // When both failed, the finally error rides along as suppressed, so one exception is
        // reported.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = d0("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
        w.a(b().context, reason)
    }

    abstract fun f(): Any?

    final override fun run() {
        // Captured before the try so the finally block can still call d() if the body throws.
        val taskContext = this.b
        var fatalException: Throwable? = null
        try {
            val delegate = b() as DispatchedContinuation<T>
            val continuation = delegate.h
            val context = continuation.context
            val state = f()
            // The value from w.c is handed back to w.a in the inner finally, so the restore runs
            // even when resumeWith throws.
            val countOrElement = kotlinx.coroutines.internal.w.c(context, delegate.f)
            try {
                val exception = c(state)
                // The job is looked up only when k0.a(c) holds; otherwise no cancellation check
                // happens here.
                val job = if (k0.a(c)) context[a1.G] else null
                /*
                 * An exception the continuation was resumed with takes precedence over cancellation.
                 */
                if (exception == null && job != null && !job.isActive) {
                    val cause = job.q()
                    a(state, cause)
                    val recovered = if (e0.d() && continuation is CoroutineStackFrame) kotlinx.coroutines.internal.r.a(cause, continuation) else cause
                    continuation.resumeWith(Result.failure(recovered))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(d<T>(state)))
                }
            } finally {
                kotlinx.coroutines.internal.w.a(context, countOrElement)
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // runCatching keeps a failure in d() from escaping, so it is passed to e together with
            // any earlier one.
            val result = kotlin.runCatching { taskContext.d() }
            e(fatalException, result.exceptionOrNull())
        }
    }
}
