package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/** Hilt's view-model component base: the map HiltViewModelFactory creates view models from. */
public abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public abstract Map getHiltViewModelAssistedMap();

    public abstract Map getHiltViewModelMap();
}
