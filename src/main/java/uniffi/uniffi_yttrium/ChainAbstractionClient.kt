/*
 * Wraps a native object reached through a JNA Pointer and exposes its operations as Kotlin
 * methods. Each method lowers its arguments with FfiConverter objects and borrows a cloned pointer
 * through callWithPointer. The suspend methods then hand the returned future to
 * uniffiRustCallAsync, together with poll, complete and free functions and a converter that lifts
 * the result buffer into a Kotlin type. A shared AtomicLong counts the object's own reference plus
 * every call in flight. destroy or close drops the own reference, whichever step brings the count
 * to zero runs the registered clean action that frees the native object, and from then on every
 * new call fails with IllegalStateException.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.spongycastle.asn1.cmc.a_2
import uniffi.yttrium.Call
import uniffi.yttrium.Currency
import uniffi.yttrium.ExecuteDetails
import uniffi.yttrium.FfiConverterTypeCall
import uniffi.yttrium.FfiConverterTypeCurrency
import uniffi.yttrium.FfiConverterTypeExecuteDetails
import uniffi.yttrium.FfiConverterTypePrepareDetailedResponse
import uniffi.yttrium.FfiConverterTypePrepareResponse
import uniffi.yttrium.FfiConverterTypePrepareResponseAvailable
import uniffi.yttrium.FfiConverterTypePulseMetadata
import uniffi.yttrium.FfiConverterTypeStatusResponse
import uniffi.yttrium.FfiConverterTypeStatusResponseCompleted
import uniffi.yttrium.FfiConverterTypeUiFields
import uniffi.yttrium.PrepareDetailedResponse
import uniffi.yttrium.PrepareResponse
import uniffi.yttrium.PrepareResponseAvailable
import uniffi.yttrium.PulseMetadata
import uniffi.yttrium.StatusResponse
import uniffi.yttrium.StatusResponseCompleted
import uniffi.yttrium.UiFields

/**
 * Implements both Disposable and AutoCloseable, and close simply forwards to destroy, so explicit
 * disposal and use blocks end in the same release path.
 */
open class ChainAbstractionClient : Disposable, AutoCloseable, ChainAbstractionClientInterface {

    /**
     * Set by the first destroy, so later destroy or close calls do not decrement the counter a
     * second time.
     */
    private val wasDestroyed = AtomicBoolean(false)

    /**
     * Starts at 1 for the object's own reference, and each call in callWithPointer adds 1 while it
     * runs. Example: idle 1, during one call 2, back to 1 after it, 0 after destroy.
     */
    private val callCounter = AtomicLong(1L)

    /**
     * Null only for objects built with the NoPointer constructor; uniffiClonePointer dereferences
     * it with !!, so such objects throw NullPointerException on any method call.
     */
    val pointer: Pointer?

    val cleanable: UniffiCleaner.Cleanable

    constructor(pointer: Pointer) {
        this.pointer = pointer
        // Registering ties the free action to this instance; cleanable.clean() is also invoked
        // explicitly once the counter reaches zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Creates an object without a connected Rust object. Any attempt to actually use
     * an object constructed this way will fail.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // A null pointer makes the clean action a no-op, since UniffiCleanAction.run skips a null
        // pointer.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(null))
    }

    /**
     * Calls the native constructor with the lowered project id and metadata, then passes the
     * returned pointer on to the primary constructor.
     */
    constructor(projectId: String, pulseMetadata: PulseMetadata) :
        this(
        UniffiRustCallStatus().let { _status ->
            val newPointer = UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_constructor_chainabstractionclient_new(
                FfiConverterString.lower(projectId), FfiConverterTypePulseMetadata.lower(pulseMetadata),_status)
            // The status filled by the native call is checked with uniffiCheckCallStatus before
            // the new pointer is stored in the object.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
            newPointer
        })

    /**
     * Runs [block] with a cloned pointer while keeping this object alive.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Increment the call counter with a compare-and-set retry loop to tolerate concurrent updates
        do {
            val count = this.callCounter.get()
            // Zero means destroy has released the last reference and clean has already been
            // invoked, so no new call may start.
            if (count == 0L) {
                throw IllegalStateException(a_2.n(this, " object has already been destroyed"))
            }
            // Keeps count + 1 below from wrapping to a negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(a_2.n(this, " call counter would overflow"))
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            // The block receives a fresh pointer from uniffiClonePointer on every call, not the
            // stored pointer field.
            return block(this.uniffiClonePointer())
        } finally {
            // If destroy ran while this call was in flight, this decrement is the one that reaches
            // zero, so the native object is freed only after the last call returns. Example:
            // counter 2 during a call, destroy makes it 1, this finally makes it 0 and cleans.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Drops the reference counted by the initial value 1; calls still running keep the native
     * object alive until they finish.
     */
    override fun destroy() {
        // Only the first call releases the initial reference
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Starts the native balance query with the lowered chain id, token and owner, and lifts the
     * result buffer as a String.
     */
    @Throws(FfiException::class)override suspend fun `erc20TokenBalance`(`chainId`: String, `token`: String, `owner`: String) : String {
        // uniffiRustCallAsync takes the start call, then poll, complete and free functions for the
        // future handle, a lift function for the result and the error handler tied to
        // FfiException.
        return uniffiRustCallAsync(
        callWithPointer {
            // callWithPointer holds its reservation only while the future is created; polling and
            // completion run after the counter has been decremented again.
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_erc20_token_balance(
                it,
                FfiConverterString.lower(`chainId`),
                FfiConverterString.lower(`token`),
                FfiConverterString.lower(`owner`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterString.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
    )
    }
    
    /**
     * Lifts the completed buffer into an Eip1559Estimation for the given chain id.
     */
    @Throws(FfiException::class)override suspend fun `estimateFees`(`chainId`: String) : Eip1559Estimation {
        return uniffiRustCallAsync(
        callWithPointer {
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_estimate_fees(
                it,
                FfiConverterString.lower(`chainId`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeEip1559Estimation.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
    )
    }
    
    /**
     * Sends the UI fields, the route signatures and the initial signature in one native call and
     * lifts ExecuteDetails from the result.
     */
    @Throws(FfiException::class)override suspend fun `execute`(`uiFields`: UiFields, `routeTxnSigs`: List<String>, `initialTxnSig`: String) : ExecuteDetails {
        // Unlike erc20TokenBalance and estimateFees, the complete step here rebuilds the returned
        // buffer with uniffi.yttrium.RustBuffer.create from its capacity, length and data before
        // the uniffi.yttrium converter lifts it.
        return uniffiRustCallAsync(
        callWithPointer {
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_execute(
                it,
                FfiConverterTypeUiFields.lower(`uiFields`),
                FfiConverterSequenceTypeFFIPrimitiveSignature.lower(`routeTxnSigs`),
                FfiConverterString.lower(`initialTxnSig`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
        { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeExecuteDetails.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
    )
    }
    
    
    /**
     * Gets the UI/UX fields required for display a cross chain transaction.
     */
    @Throws(FfiException::class)override suspend fun `getUiFields`(`routeResponse`: PrepareResponseAvailable, `localCurrency`: Currency) : UiFields {
        // routeResponse is typed as PrepareResponseAvailable, so only that form can be passed; it
        // is lowered together with the currency used for display values.
        return uniffiRustCallAsync(
        callWithPointer {
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_get_ui_fields(
                it,
                FfiConverterTypePrepareResponseAvailable.lower(`routeResponse`),
                FfiConverterTypeCurrency.lower(`localCurrency`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
        { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeUiFields.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
    )
    }
    
    
    /**
     * Query if cross chain transaction can be done.
     */
    @Throws(FfiException::class)override suspend fun `prepare`(`chainId`: String, `from`: String, `call`: Call) : PrepareResponse {
        // Lowers chain id, sender and call; prepareDetailed sends the same three arguments plus a
        // currency.
        return uniffiRustCallAsync(
        callWithPointer {
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare(
                it,
                FfiConverterString.lower(`chainId`),
                FfiConverterString.lower(`from`),
                FfiConverterTypeCall.lower(`call`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
        { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypePrepareResponse.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
    )
    }
    
    
    /**
     * Query if cross chain transaction can be done.
     * Includes UI/UX fields for display.
     */
    @Throws(FfiException::class)override suspend fun `prepareDetailed`(`chainId`: String, `from`: String, `call`: Call, `localCurrency`: Currency) : PrepareDetailedResponse {
        return uniffiRustCallAsync(
        callWithPointer {
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare_detailed(
                it,
                FfiConverterString.lower(`chainId`),
                FfiConverterString.lower(`from`),
                FfiConverterTypeCall.lower(`call`),
                FfiConverterTypeCurrency.lower(`localCurrency`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
        { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypePrepareDetailedResponse.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
    )
    }
    
    
    /**
     * Check status of cross chain transaction
     */
    @Throws(FfiException::class)override suspend fun `status`(`orchestrationId`: String) : StatusResponse {
        // Queries one orchestration id once, whereas waitForSuccessWithTimeout passes checkIn and
        // timeout so the native side keeps waiting.
        return uniffiRustCallAsync(
        callWithPointer {
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_status(
                it,
                FfiConverterString.lower(`orchestrationId`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
        { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeStatusResponse.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
    )
    }
    
    
    /**
     * Wait for cross chain transaction success status with provided timeout, or result at timeout
     */
    @Throws(FfiException::class)override suspend fun `waitForSuccessWithTimeout`(`orchestrationId`: String, `checkIn`: kotlin.ULong, `timeout`: kotlin.ULong) : StatusResponseCompleted {
        // checkIn and timeout are lowered as unsigned longs without any conversion, so their units
        // are whatever the native side expects.
        return uniffiRustCallAsync(
        callWithPointer {
            UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_wait_for_success_with_timeout(
                it,
                FfiConverterString.lower(`orchestrationId`),
                FfiConverterULong.lower(`checkIn`),
                FfiConverterULong.lower(`timeout`),
            )
        },
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_complete_rust_buffer(future, continuation).let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) } },
        { future -> UniffiLib.INSTANCE.ffi_uniffi_yttrium_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeStatusResponseCompleted.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
    )
    }
    
    
    /**
     * Asks the native side for a cloned handle of the stored pointer; the status is checked before
     * the clone is returned to callWithPointer.
     */
    fun `uniffiClonePointer`(): Pointer {
        val status = UniffiRustCallStatus()
        val clonedPointer = UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_clone_chainabstractionclient(pointer!!, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedPointer
    }

    /**
     * Runs synchronously: the native call, its status check and the buffer rebuild all happen
     * inside callWithPointer, and only the lift to Call runs after the reservation is released.
     */
    override fun `prepareErc20TransferCall`(`erc20Address`: String, `to`: String, `amount`: String): Call {
        return FfiConverterTypeCall.lift(
            callWithPointer {
                val status = UniffiRustCallStatus()
                val buffer = UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_method_chainabstractionclient_prepare_erc20_transfer_call( it,
                    FfiConverterString.lower(`erc20Address`),
                    FfiConverterString.lower(`to`),
                    FfiConverterString.lower(`amount`),
                     status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                buffer.let { uniffi.yttrium.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data) }
            }
        )
    }
    /**
     * Synchronized on this instance, but destroy already guards itself with compareAndSet, so
     * repeated close calls decrement the counter only once.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Frees the Rust object behind [pointer], if any.
     */
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * Runs when cleanable.clean() is invoked; with a null pointer nothing is freed and no
         * native call is made.
         */
        override fun run() {
            pointer?.let { ptr ->
                val status = UniffiRustCallStatus()
                // Frees the native object; the action holds only the pointer and not the client,
                // so registering it does not keep the client reachable.
                UniffiLib.INSTANCE.uniffi_uniffi_yttrium_fn_free_chainabstractionclient(ptr, status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    companion object
}
