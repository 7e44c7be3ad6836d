// Stand-in for Compose (androidx.compose.ui LayoutNode) under a plain name: one node of a composition pass, rendered into an ordinary Android View.
package compose;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public final class Node {
    public static final int BOX = 0, COLUMN = 1, ROW = 2, TEXT = 3, BUTTON = 4, FIELD = 5, SWITCH = 6, CHECKBOX = 7;
    private static final Class<?>[] VIEWS = {FrameLayout.class, LinearLayout.class, LinearLayout.class, TextView.class,
            Button.class, EditText.class, Switch.class, CheckBox.class};
    private static boolean binding;

    public final H.o_2 owner;
    public final List<Node> children = new ArrayList<>();
    public int kind = BOX;
    public String text;
    /** Content descriptions of icons inside: no view, but part of allText(). */
    public String label;
    public Object onClick;
    public Object onChange;
    public boolean enabled = true;
    public boolean checked;
    /** A dialog's box: while it shows, the screen behind it takes no taps. */
    public boolean modal;

    public Node(H.o_2 owner) {
        this.owner = owner;
    }

    /** Takes the clickable part of a modifier chain (T.l_2 links): its onClick and enabled flag. */
    public void modifier(Object modifier) {
        // Walking back through prev, only the first link that carries an onClick is taken and its
        // enabled flag ANDed in; any other clickable links in the chain are ignored.
        for (Object m = modifier; m instanceof T.l_2; m = ((T.l_2) m).prev) {
            T.l_2 link = (T.l_2) m;
            if (link.onClick != null && onClick == null) {
                onClick = link.onClick;
                enabled &= link.enabled;
            }
        }
    }

    /** The text of this node and everything inside it. */
    public String allText() {
        StringBuilder out = new StringBuilder();
        collect(out);
        return out.toString().trim();
    }

    private void collect(StringBuilder out) {
        if (text != null && kind != FIELD) {
            out.append(text).append(' ');
        }
        if (label != null) {
            out.append(label).append(' ');
        }
        for (Node child : children) {
            child.collect(out);
        }
    }

    /** Makes the children of group show nodes, reusing views by position when their type still fits. */
    public static void sync(ViewGroup group, List<Node> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            View old = i < group.getChildCount() ? group.getChildAt(i) : null;
            View view = nodes.get(i).bind(group.getContext(), old);
            if (view != old) {
                if (old != null) {
                    group.removeViewAt(i);
                }
                group.addView(view, i);
            }
        }
        while (group.getChildCount() > nodes.size()) {
            group.removeViewAt(nodes.size());
        }
    }

    private void fire(Object fn, Object... args) {
        Ui.call(fn, args);
        owner.invalidate();
    }

    private View create(Context context) {
        switch (kind) {
            case BOX:
                return new FrameLayout(context);
            case COLUMN:
            case ROW:
                return new LinearLayout(context);
            case TEXT:
                return new TextView(context);
            case BUTTON:
                return new Button(context);
            case FIELD:
                EditText field = new EditText(context);
                field.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        Node node = (Node) field.getTag();
                        if (!binding && node.onChange != null) {
                            node.fire(node.onChange, s.toString());
                        }
                    }
                });
                return field;
            default:
                CompoundButton toggle = kind == SWITCH ? new Switch(context) : new CheckBox(context);
                toggle.setOnCheckedChangeListener((button, isChecked) -> {
                    Node node = (Node) button.getTag();
                    if (!binding && node.onChange != null) {
                        node.fire(node.onChange, isChecked);
                    }
                });
                return toggle;
        }
    }

    private View bind(Context context, View old) {
        // Unlike Compose, which keeps its own layout nodes and draws them itself, each pass
        // renders into platform Views: the view at this position is reused only when its class is
        // exactly VIEWS[kind], else a new one replaces it, and the binding flag keeps the writes
        // below from reaching onChange.
        View view = old != null && old.getClass() == VIEWS[kind] ? old : create(context);
        view.setTag(this);
        view.setEnabled(enabled);
        boolean outer = binding;
        binding = true;
        try {
            switch (kind) {
                case TEXT:
                    setText((TextView) view, text);
                    break;
                case BUTTON:
                    // A Button's content is flattened into one string by allText(), so icons show
                    // only as their content descriptions and any layout inside it is lost, where
                    // Compose would lay out the content composables.
                    setText((TextView) view, allText());
                    break;
                case FIELD:
                    EditText field = (EditText) view;
                    String value = text == null ? "" : text;
                    if (!field.getText().toString().equals(value)) {
                        field.setText(value);
                        field.setSelection(value.length());
                    }
                    break;
                case SWITCH:
                case CHECKBOX:
                    setText((TextView) view, allText());
                    ((CompoundButton) view).setChecked(checked);
                    break;
                default:
                    if (kind != BOX) {
                        ((LinearLayout) view).setOrientation(kind == ROW ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                    }
                    sync((ViewGroup) view, children);
                    view.setContentDescription(onClick != null ? allText() : null);
            }
        } finally {
            binding = outer;
        }
        if (kind < FIELD) {
            if (onClick != null) {
                Object click = onClick;
                view.setOnClickListener(v -> fire(click));
            } else {
                view.setOnClickListener(null);
                view.setClickable(false);
            }
        }
        return view;
    }

    private static void setText(TextView view, String text) {
        if (!String.valueOf(text).equals(String.valueOf(view.getText()))) {
            view.setText(text);
        }
    }
}
