// Stand-in for dagger.internal.LazyClassKeyMap under its minified name; same type as app.inject.ViewModelMapProvider.
package H3;

public final class b_2 extends app.inject.ViewModelMapProvider {
    public b_2(z2.m_2 map) {
        super(map);
    }
}
