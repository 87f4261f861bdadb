/*
 * View callback for activity screens, with separate hooks for one activity's detail, a list of
 * dictionary entries and the activity list, on top of page-state handling.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.business.fp.ccrphone.main.bean.ActBean;
import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.bean.DictBean;
import hik.common.fp.basekit.base.PageStateView;

import java.util.List;

public interface ActCallback extends PageStateView {

    void showActResult(ActDetailBean act);

    void showDicts(List<DictBean> dicts);

    void showActs(List<ActBean> acts);
}
