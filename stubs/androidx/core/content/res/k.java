// Stands in for the delayed step R8 merged under this name (androidx.core.content.res): kind 1
// shows the category of the page the shop's pager settled on, refreshing that page's list.
package androidx.core.content.res;

import com.ecommerce.modulelib.EcommHomePage;
import com.ecommerce.modulelib.PageChangeListener;
import com.ecommerce.modulelib.ProductListFragment;

public final class k implements Runnable {
    public final int a;
    public final int b;
    public final PageChangeListener c;

    public k(int position, int kind, PageChangeListener listener) {
        this.a = position;
        this.b = kind;
        this.c = listener;
    }

    @Override
    public void run() {
        EcommHomePage page = (EcommHomePage) c.owner.b_3;
        ProductListFragment fragment = (ProductListFragment) page.fragmentMap.get(a);
        if (fragment != null && fragment.getView() != null && fragment.getArguments() != null) {
            fragment.categoryId = fragment.getArguments().getInt("cat_id");
            fragment.fetchProducts();
        }
    }
}
