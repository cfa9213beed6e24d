// Stand-in for BaseRecyclerViewAdapterHelper's BaseSectionQuickAdapter, under the name the code
// uses: header items (SectionEntity.isHeader) are inflated from the section head layout and filled
// by a(helper, item) (convertHead in the library); the others go to convert.
package e.d.a.a.a;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class g_2<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    public g_2(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void a(K helper, T item);

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return item != null && item.isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(parent, mSectionHeadResId);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == SECTION_HEADER_VIEW) {
            a(holder, getItem(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
