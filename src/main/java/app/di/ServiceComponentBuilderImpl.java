/*
 * Hilt service-component builder that stores the Service it is given and requires it to be set
 * before building an empty ServiceComponentImpl; getLogger reads the analytics logger for that
 * service.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsService;

import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {

    public Service service;

    public ServiceComponentBuilderImpl(Service service) {
        this.service = service;
    }

    public AnalyticsLogger getLogger() {
        AnalyticsLogger logger = AnalyticsService.getInstance(this.service, null, null).logger;
        AnalyticsService.checkInitialized(logger);
        return logger;
    }

    @Override
    public ServiceComponent build() {
        // Throws IllegalStateException naming Service when no service was set, as after the
        // no-argument constructor.
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new ServiceComponentImpl();
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        // getClass() dereferences the argument, so a null service throws NullPointerException here
        // before the field changes.
        service.getClass();
        this.service = service;
        return this;
    }

    public ServiceComponentBuilderImpl() {}
}
