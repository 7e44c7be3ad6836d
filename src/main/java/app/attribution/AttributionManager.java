/*
 * Forwards attribution calls to the MeasurementManager held in service. Each working call runs as
 * a coroutine and hands back a ResponseFuture. registerSource, registerTrigger and
 * getMeasurementStatus each build a block object that carries this manager and the call's
 * arguments. They launch it with CoroutineScopeUtils.launchAsync and convert the launched job with
 * SetFactory.toFuture. The request methods first reject a null argument through Intrinsics.
 */
package app.attribution;

import measurement.DeletionRequest;
import measurement.MeasurementManager;
import measurement.WebSourceRequest;
import measurement.WebTriggerRequest;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.InputEvent;

import app.attribution.future.ResponseFuture;
import app.attribution.future.SetFactory;

import coroutines.CoroutineScopeUtils;
import kotlinx.coroutines.Dispatchers;

/**
 * Wraps a MeasurementManager. Each working call builds a fresh coroutine scope on
 * Dispatchers.Default, so calls are not tied to one shared lifecycle and each gets its own
 * ResponseFuture.
 */
public final class AttributionManager {
    /**
     * The manager that calls are forwarded to; it is set once in the constructor and never
     * replaced.
     */
    public final MeasurementManager service;

    public AttributionManager(MeasurementManager measurementManager) {
        this.service = measurementManager;
    }

    public ResponseFuture deleteRegistrations(DeletionRequest deletionRequest) {
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public ResponseFuture getMeasurementStatus() {
        // Takes no arguments, so the block gets only this manager; the trailing null is passed to
        // every block constructor here.
        return SetFactory.toFuture(CoroutineScopeUtils.launchAsync(CoroutineScopeUtils.createScope(Dispatchers.getDefault()), new GetMeasurementStatusBlock(this, null)));
    }

    public ResponseFuture registerSource(Uri attributionSource, InputEvent inputEvent) {
        Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
        // Only attributionSource is null-checked, so a null inputEvent is passed into the block as
        // is.
        return SetFactory.toFuture(CoroutineScopeUtils.launchAsync(CoroutineScopeUtils.createScope(Dispatchers.getDefault()), new RegisterSourceBlock(this, attributionSource, inputEvent, null)));
    }

    public ResponseFuture registerTrigger(Uri trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        return SetFactory.toFuture(CoroutineScopeUtils.launchAsync(CoroutineScopeUtils.createScope(Dispatchers.getDefault()), new RegisterTriggerBlock(this, trigger, null)));
    }

    public ResponseFuture registerWebSource(WebSourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }

    public ResponseFuture registerWebTrigger(WebTriggerRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }
}
