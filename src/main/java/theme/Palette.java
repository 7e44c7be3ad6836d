package theme;

/** The app palette under the name its callers use; the values are app.ui.theme.AppColors. */
public final class Palette extends app.ui.theme.AppColors {
}
