/*
 * Binds FileItem rows for a file-picking list and tracks which files are chosen. convert draws
 * each row's check icon from selectedFiles, fills the title, type flag and description, and
 * attaches a FileItemClickListener. That listener toggles the row's path in the same list and
 * reports the new count through selectionListener, reaching both fields through the static
 * getters.
 */
package app.filechooser;

import com.teltator.teacher.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseFileAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    /**
     * Selection is kept by path, so a file chosen under one tab stays chosen under the others.
     */
    public List<String> selectedFiles = new ArrayList<>();
    /**
     * Called with the selected and total counts after each row tap.
     */
    public SelectionListener selectionListener;

    public ChooseFileAdapter() {
        super(R.layout.item_choose_file);
    }

    @Override
    public void convert(BaseViewHolder holder, FileItem item) {
        // The check state is looked up by path, not by position, so a rebind after the list
        // changes still marks the right rows.
        holder.setImageResource(R.id.ivSelect, selectedFiles.contains(item.source) ? R.mipmap.icon_check_blue_checked : R.mipmap.icon_check_blue_normal);
        holder.setText(R.id.tvTitle, item.getTitle() + "");

        // Codes 0, 1 and 2 get a label. Any other code leaves the label empty, so the description
        // then begins with two spaces.
        String platformName = "";
        if (item.getPlatform() == 0)
            platformName = "微信";
        else if (item.getPlatform() == 1)
            platformName = "QQ";
        else if (item.getPlatform() == 2)
            platformName = "钉钉";

        // fileType 1 shows the Word flag. Every other value, 0 included, shows the PDF flag.
        holder.setImageResource(R.id.ivFlag, item.getFileType() == 1 ? R.mipmap.icon_file_flag_word : R.mipmap.icon_file_flag_pdf);
        holder.setText(R.id.tvDescription, platformName + "  " + item.getSizeText() + "  " + item.getDate());
        // A new listener is made on each bind. It keeps this holder so that it reads the row's
        // position when the row is tapped.
        holder.getView(R.id.llMain).setOnClickListener(new FileItemClickListener(this, holder));
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Hands back the adapter's own list, not a copy, so changes made through it change the
     * selection.
     */
    public static List getSelectedFiles(ChooseFileAdapter adapter) {
        return adapter.selectedFiles;
    }

    public static SelectionListener getSelectionListener(ChooseFileAdapter adapter) {
        return adapter.selectionListener;
    }

    public interface SelectionListener {
        void onCountChanged(int selectedCount, int totalCount);
    }
}
