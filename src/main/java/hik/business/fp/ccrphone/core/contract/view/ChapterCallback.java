/*
 * View callback for a screen that shows one chapter, delivered as a single ChapterBean.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.common.fp.basekit.base.PageStateView;

public interface ChapterCallback extends PageStateView {

    void showChapter(ChapterBean datum);

}
