/*
 * Immutable holder for one request state: a status plus a result on success or an ApiException on
 * failure. The static Companion factory's succeed, failed and loading methods set the matching
 * status and leave the unused fields null. Equality, hashing and text form cover all three fields.
 */
package app.request;

import androidx.annotation.MainThread;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.errors.ApiException;

/**
 * 网络请求结果
 */

public final class Resource<Result> {

    public final Result result;

    /**
     * Never null; the main constructor rejects a null state.
     */
    public final ResourceStatus state;

    public final ApiException throwable;

    public final Result getResult() {
        return this.result;
    }

    public final ResourceStatus getState() {
        return this.state;
    }

    public final ApiException getThrowable() {
        return this.throwable;
    }

    // The names callers read the same three fields under.
    public final Result getData() { return this.result; }

    public final ResourceStatus getStatus() { return this.state; }

    public final ApiException getError() { return this.throwable; }

    public Resource(Result result, ResourceStatus state, ApiException throwable) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.result = result;
        this.state = state;
        this.throwable = throwable;
    }


    /**
     * Default-argument constructor. Bit 1 of mask replaces result with null and bit 4 replaces
     * throwable with null; state is always used as given. For example, mask 5 (1 plus 4) nulls
     * both fields.
     */
    public Resource(Object result, ResourceStatus state, ApiException throwable, int mask, DefaultConstructorMarker marker) {
        this((Result) ((mask & 1) != 0 ? null : result), state, (mask & 4) != 0 ? null : throwable);
    }

    public static final class RequestStateFactory {
        public RequestStateFactory() {
        }

        public RequestStateFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @MainThread
        public final <Result> Resource<Result> succeed(Result result) {
            // A null result is rejected, so a SUCCEED resource made here always carries a result.
            Intrinsics.checkNotNullParameter(result, "result");
            return new Resource<>(result, ResourceStatus.SUCCEED, (ApiException) null);
        }

        @MainThread
        public final <Result> Resource<Result> failed(ApiException throwable) {
            // Mask 1 drops the result argument and keeps the throwable, so the resource carries
            // only the error.
            return new Resource<>((Object) null, ResourceStatus.FAILED, throwable, 1, (DefaultConstructorMarker) null);
        }

        @MainThread
        public final <Result> Resource<Result> loading() {
            // Mask 5 nulls both result and throwable, leaving only the LOADING status.
            return new Resource<>((Object) null, ResourceStatus.LOADING, (ApiException) null, 5, (DefaultConstructorMarker) null);
        }
    }

    public static final Resource.RequestStateFactory Companion = new Resource.RequestStateFactory((DefaultConstructorMarker) null);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;
        Resource that = (Resource) o;
        if (!Intrinsics.areEqual(result, that.result)) return false;
        // Identity comparison is enough because the state is an enum constant.
        if (state != that.state) return false;
        if (!Intrinsics.areEqual(throwable, that.throwable)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and each step multiplies by 31 before adding the next field's
        // hash.
        int result1 = (result == null ? 0 : result.hashCode());
        result1 = result1 * 31 + state.hashCode();
        result1 = result1 * 31 + (throwable == null ? 0 : throwable.hashCode());
        return result1;
    }

    @Override
    public String toString() {
        return "RequestBody(result=" + result + ", state=" + state + ", throwable=" + throwable + ")";
    }
}
