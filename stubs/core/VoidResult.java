// Stand-in for kotlin.Unit under an invented name; its field is kotlin.Unit.INSTANCE itself.
package core;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
