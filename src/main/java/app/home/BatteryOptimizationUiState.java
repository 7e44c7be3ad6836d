/*
 * Immutable value holding what the battery-optimization warning needs: whether it is shown, a
 * brand name, whether optimization is already ignored, and whether the user dismissed it.
 * Equality, hashing and toString all cover the same four fields, so two states built from the same
 * inputs compare equal and hash alike.
 */
package app.home;

import com.google.android.gms.internal.measurement.N_2;

public final class BatteryOptimizationUiState {

    public final boolean visible;
    public final String brandName;
    public final boolean ignoringOptimization;
    public final boolean dismissed;

    /**
     * brandName is passed to Y3.h_2.e together with its parameter name before any field is
     * assigned.
     */
    public BatteryOptimizationUiState(boolean visible, String brandName, boolean ignoringOptimization, boolean dismissed) {
        Y3.h_2.e(brandName, "brandName");
        this.visible = visible;
        this.brandName = brandName;
        this.ignoringOptimization = ignoringOptimization;
        this.dismissed = dismissed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryOptimizationUiState)) {
            return false;
        }
        BatteryOptimizationUiState batteryOptimizationUiState = (BatteryOptimizationUiState) obj;
        boolean otherVisible = batteryOptimizationUiState.visible;
        if (this.visible != otherVisible) {
            return false;
        }
        if (!Y3.h_2.a(this.brandName, batteryOptimizationUiState.brandName)) {
            return false;
        }
        if (this.ignoringOptimization != batteryOptimizationUiState.ignoringOptimization) {
            return false;
        }
        return this.dismissed == batteryOptimizationUiState.dismissed;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields together with the factor 31, starting from the hash of visible
        // times 31, so the result stays consistent with equals.
        return Boolean.hashCode(this.dismissed) + N_2.g(z.i_2.a(this.brandName, Boolean.hashCode(this.visible) * 31, 31), 31, this.ignoringOptimization);
    }

    @Override
    public final String toString() {
        StringBuilder _this = new StringBuilder("BatteryOptimizationUiState(visible=");
        _this.append(this.visible);
        _this.append(", brandName=");
        _this.append(this.brandName);
        _this.append(", ignoringOptimization=");
        _this.append(this.ignoringOptimization);
        _this.append(", dismissed=");
        _this.append(this.dismissed);
        _this.append(")");
        return _this.toString();
    }
}
