/*
 * One Function1 class stands in for many unrelated callbacks, chosen by the id given at
 * construction. The ids cover a radial glow on a canvas and two AnimatedContent transitions whose
 * slide offsets are new instances with ids 3 to 6. Others cover server id lookup, two config-key
 * parsers delegated to DrariRelService, byte-to-hex formatting, key extraction from key=value
 * lines, two fixed HTTP handlers and parsing of a JSON server list. Any id past 16 takes a Boolean
 * and returns Unit. Every branch runs inside one try block, so checked failures escape unchanged
 * through sneakyThrow.
 */
package app.vpn.ui;

import com.drarirel.app.vpn.DrariRelService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import theme.AppColors;
import kotlin.Unit;
import collections.Collections;
import collections.Lists;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import geometry.SizeUtils;
import paint.ColorValue;
import paint.Gradients;
import drawing.CanvasScope;
import ranges.IndexIterator;
import ranges.IndexRange;
import strings.StringOps;
import animation.AnimatedContentTransform;
import animation.ContentTransitionScope;
import animation.Transitions;
import shared.Util;
import servers.ServerItem;

import org.json.JSONArray;
import org.json.JSONObject;

import http.HttpResponse;
import http.RunnerState;

public final class FunctionDispatcher implements Function1 {
    /**
     * Fixed per instance; ids 3 to 6 are created internally by ids 1 and 2.
     */
    public final int id;

    public FunctionDispatcher(int id) {
        this.id = id;
    }

    // The id selects which of the small lambdas this instance stands for.
    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.id) {
                case 0:
                    CanvasScope drawScope = (CanvasScope) arg;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                    // Fills a circle of radius half the smaller side at the centre with a gradient
                    // from accentSoft at 24% alpha to transparent, so the glow fades out at the
                    // edge.
                    CanvasScope.drawCircleWithBrush(drawScope, Gradients.radialGradient(Lists.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(AppColors.accentSoft, 0.24f)), new ColorValue(ColorValue.transparent)}), drawScope.center(), SizeUtils.minDimension(drawScope.size()) / 2.0f), SizeUtils.minDimension(drawScope.size()) / 2.0f, 0L, 124);
                    return Unit.INSTANCE;
                case 1:
                    Intrinsics.checkNotNullParameter((ContentTransitionScope) arg, "$this$AnimatedContent");
                    // Enter slides in with the id 5 offset and exit slides out with id 6; id 2
                    // builds the same transform from ids 3 and 4, which compute the same values.
                    return new AnimatedContentTransform(Transitions.slideIn(null, 3).withOffset(Transitions.offsetStart(new FunctionDispatcher(5))), Transitions.slideOut(null, 3).withOffset(Transitions.offsetEnd(new FunctionDispatcher(6))));
                case 2:
                    Intrinsics.checkNotNullParameter((ContentTransitionScope) arg, "$this$AnimatedContent");
                    return new AnimatedContentTransform(Transitions.slideIn(null, 3).withOffset(Transitions.offsetStart(new FunctionDispatcher(3))), Transitions.slideOut(null, 3).withOffset(Transitions.offsetEnd(new FunctionDispatcher(4))));
                case 3:
                    // Integer division truncates toward zero: a size of 100 gives 33.
                    return Integer.valueOf(((Integer) arg).intValue() / 3);
                case 4:
                    // Negates before dividing, so 100 gives −33, the mirror of the positive
                    // offset.
                    return Integer.valueOf((-((Integer) arg).intValue()) / 3);
                case 5:
                    return Integer.valueOf(((Integer) arg).intValue() / 3);
                case 6:
                    return Integer.valueOf((-((Integer) arg).intValue()) / 3);
                case 7:
                    ServerItem serverItem = (ServerItem) arg;
                    Intrinsics.checkNotNullParameter(serverItem, "it");
                    return serverItem.id;
                case 8:
                    return DrariRelService.parseConfigKey((String) arg);
                case 9:
                    return DrariRelService.parsePreservedKey((String) arg);
                case 10:
                    Object[] formatArgs = new Object[1];
                    Byte value = (Byte) arg;
                    value.byteValue();
                    formatArgs[0] = value;
                    // %02x pads to two hex digits and formats a negative Byte as its unsigned
                    // value, so 10 gives 0a and −1 gives ff.
                    return String.format("%02x", Arrays.copyOf(formatArgs, 1));
                case 11:
                    Object[] formatArgs2 = new Object[1];
                    Byte value2 = (Byte) arg;
                    value2.byteValue();
                    formatArgs2[0] = value2;
                    return String.format("%02x", Arrays.copyOf(formatArgs2, 1));
                case 12:
                    String line = (String) arg;
                    Intrinsics.checkNotNullParameter(line, "line");
                    // Searches for the first '=' from index 0. A key is produced only when that
                    // index is past 0, so a line without '=' or starting with '=' yields null.
                    int separatorIndex = StringOps.indexOf(line, '=', 0, false, 6);
                    String key = null;
                    if (separatorIndex > 0) {
                        String substring = line.substring(0, separatorIndex);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        String trimmed = StringOps.trim(substring).toString();
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps lowercasing independent of the device language; for
                        // example "  MTU = 1280" yields "mtu".
                        key = trimmed.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
                    }
                    return key;
                case 13:
                    String line2 = (String) arg;
                    Intrinsics.checkNotNullParameter(line2, "line");
                    int separatorIndex2 = StringOps.indexOf(line2, '=', 0, false, 6);
                    String key2 = null;
                    if (separatorIndex2 > 0) {
                        String substring2 = line2.substring(0, separatorIndex2);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        String trimmed2 = StringOps.trim(substring2).toString();
                        Locale locale2 = Locale.ROOT;
                        key2 = trimmed2.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(key2, "toLowerCase(...)");
                    }
                    return key2;
                case 14:
                    Intrinsics.checkNotNullParameter((HttpResponse) arg, "it");
                    // Checks only that the response is non-null, then accepts it.
                    return Boolean.TRUE;
                case 15:
                    Intrinsics.checkNotNullParameter((HttpResponse) arg, "it");
                    return Unit.INSTANCE;
                case 16:
                    HttpResponse httpResponse = (HttpResponse) arg;
                    Intrinsics.checkNotNullParameter(httpResponse, "resp");
                    RunnerState runnerState = httpResponse.body;
                    if (runnerState != null) {
                        // The whole body is read as one JSON array; malformed JSON throws
                        // JSONException, which leaves through sneakyThrow.
                        JSONArray jsonArray = new JSONArray(runnerState.string());
                        IndexRange until = Util.until(0, jsonArray.length());
                        // Pre-sizes the list to the number of indices in the range from 0 up to
                        // the array length.
                        ArrayList arrayList = new ArrayList(Collections.collectionSizeOrDefault(until));
                        Iterator it = until.iterator();
                        while (((IndexIterator) it).hasNext) {
                            JSONObject jsonObject = jsonArray.getJSONObject(((IndexIterator) it).nextInt());
                            // id, name and country are required, so a missing one throws and
                            // aborts the whole list rather than skipping that entry.
                            String serverId = jsonObject.getString("id");
                            Intrinsics.checkNotNullExpressionValue(serverId, "getString(...)");
                            String name = jsonObject.getString("name");
                            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                            String country = jsonObject.getString("country");
                            Intrinsics.checkNotNullExpressionValue(country, "getString(...)");
                            String protocol = jsonObject.optString("protocol", "amneziawg");
                            Intrinsics.checkNotNullExpressionValue(protocol, "optString(...)");
                            boolean online = jsonObject.optBoolean("online", true);
                            String lastCheckedAt = jsonObject.optString("last_checked_at", "");
                            Intrinsics.checkNotNullExpressionValue(lastCheckedAt, "optString(...)");
                            // isNull is true both for JSON null and for an absent key, so either
                            // case leaves latency null rather than 0.
                            Integer latency = jsonObject.isNull("latency_ms") ? null : Integer.valueOf(jsonObject.optInt("latency_ms"));
                            String statusReason = jsonObject.optString("status_reason", "");
                            Intrinsics.checkNotNull(statusReason);
                            // A blank status_reason, including the empty default, is stored as
                            // null.
                            arrayList.add(new ServerItem(serverId, name, country, protocol, online, lastCheckedAt, latency, !StringOps.isBlank(statusReason) ? statusReason : null));
                        }
                        return arrayList;
                    }
                    // A response without a body is reported as an IOException.
                    throw new IOException("servers empty body");
                default:
                    ((Boolean) arg).getClass();
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (IOException, JSONException) without declaring them on invoke.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so the cast compiles and the
        // original throwable is thrown as is. The declared return value is never produced; it lets
        // the call site be written as a throw, so the compiler sees invoke end there.
        throw (T) throwable;
    }
}
