/*
 * Keeps one list of returned-goods orders that backs the view's adapter, and fills it from three
 * paged model requests: pickup data, the normal returns list and a search by supplier name. Before
 * each request the caller drives paging by setting pageNo or searchPageNo and the headerRefresh
 * and footLoadMore flags. The model answers through respondReturnGoodsList or
 * respondSearchReturnList. These clear the list or append to it, reset the flags and tell the view
 * to refresh. Errors hide progress and show the message.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.model.returngoods.ReturnGoodsModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class ReturnGoodsListPreImpl extends PresenterManager<IReturnGoodsListContact.IReturnGoodsListView> implements IReturnGoodsListContact.IReturnGoodsListPresenter {
    private ReturnGoodsModelImpl model;
    private List<ReturnOfGoodsBean> returnGoodsList;//退货订单集合
    private int pageSize = 10;//每页多少条数据
    private int pageNo = 1;//页码
    /**
     * This is a separate page counter for supplier searches, so paging through a search does not
     * move the pageNo of the normal list.
     */
    private int searchPageNo = 1;//页码
    /**
     * The caller sets this before a load-more request, and the next response clears it. While it
     * is set, an empty page triggers the end-of-list message.
     */
    private boolean isFootLoadMore = false;//是否需要加载更多
    private boolean isHeaderRefresh = false;//是否需要刷新

    @Inject
    public ReturnGoodsListPreImpl(ReturnGoodsModelImpl model) {
        this.model = model;
        // The list is created once and never reassigned, so the reference returned by
        // getReturnGoodsList stays valid for an adapter across refreshes.
        returnGoodsList = new ArrayList<>();
    }

    /**
     * 获取数据集
     *
     * @return
     */
    public List<ReturnOfGoodsBean> getReturnGoodsList() {
        return returnGoodsList;
    }

    /**
     * 获取退货取件信息
     */
    public void getReturnPickUpData() {
        // Unlike the other two requests, this one does not call beforeRequest first.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNo);
        map.put("pageSize", pageSize);
        model.reqReturnPickListInfo(map, this);
    }

    /**
     * 获取退货列表信息
     */
    public void getReturnGoodsData() {
        beforeRequest();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNo);
        map.put("pageSize", pageSize);
        model.reqReturnGoodsListInfo(map, this);
    }

    /**
     * 查询指定条件信息
     */
    public void searchReturnListData(String supplierName) {
        // The search uses searchPageNo rather than pageNo, with the same pageSize. supplierName is
        // placed in the map as given.
        beforeRequest();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", searchPageNo);
        map.put("pageSize", pageSize);
        map.put("supplierName", supplierName);
        model.searchReturnGoodsListInfo(map, this);
    }

    @Override
    public void error(String msg) {
        // Errors go straight to the view instead of through the inherited onError, hiding progress
        // before the message is shown.
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void respondReturnGoodsList(List<ReturnOfGoodsBean> returnOfGoodsBeens) {
        mView.hideProgress();
        // A header refresh clears the old rows so that this response replaces them. The flag is
        // then reset, so the next response appends unless pageNo is 1.
        if (isHeaderRefresh) {
            if (returnGoodsList != null && returnGoodsList.size() > 0) {
                returnGoodsList.clear();
            }
            isHeaderRefresh = false;
        }
        // Page 1 also clears the list, so a first load replaces old rows even without
        // isHeaderRefresh. For example, with 10 rows shown, pageNo 2 returning 3 rows leaves 13,
        // while pageNo 1 returning 3 rows leaves 3.
        if (pageNo == 1) {
            if (returnGoodsList != null && returnGoodsList.size() > 0) {
                returnGoodsList.clear();
            }
        }
        if (isFootLoadMore) {
            // The end message appears only for an empty, non-null page during load more. A null
            // page just resets the flag and adds nothing.
            if (returnOfGoodsBeens != null && returnOfGoodsBeens.size() == 0) {
                mView.showMsg("已经到底了");
            }
            isFootLoadMore = false;
        }
        if (returnOfGoodsBeens != null) {
            returnGoodsList.addAll(returnOfGoodsBeens);
        }
        // The view is notified even when nothing was added, as with a null page.
        mView.adapterNotify();
    }

    @Override
    public void respondSearchReturnList(List<ReturnOfGoodsBean> returnOfGoodsBeens) {
        mView.hideProgress();
        // Search responses clear the list only on a header refresh and never check searchPageNo. A
        // new search therefore appends to the existing rows unless isHeaderRefresh is set or
        // cleanData runs first.
        if (isHeaderRefresh) {
            if (returnGoodsList != null && returnGoodsList.size() > 0) {
                returnGoodsList.clear();
            }
            isHeaderRefresh = false;
        }
        if (isFootLoadMore) {
            if (returnOfGoodsBeens != null && returnOfGoodsBeens.size() == 0) {
                mView.showMsg("已经到底了");
            }
            isFootLoadMore = false;
        }

        if (returnOfGoodsBeens != null) {
            returnGoodsList.addAll(returnOfGoodsBeens);
        }
        mView.adapterNotify();
    }

    /**
     * Empties the shared list in place, so an adapter holding the same reference sees it empty.
     */
    public void cleanData() {
        if (returnGoodsList != null && returnGoodsList.size() > 0) {
            returnGoodsList.clear();
        }
    }


    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * Setting this to 1 makes the next respondReturnGoodsList replace the list instead of
     * appending to it.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getSearchPageNo() {
        return searchPageNo;
    }

    public void setSearchPageNo(int searchPageNo) {
        this.searchPageNo = searchPageNo;
    }

    public boolean isFootLoadMore() {
        return isFootLoadMore;
    }

    public void setFootLoadMore(boolean footLoadMore) {
        isFootLoadMore = footLoadMore;
    }

    public boolean isHeaderRefresh() {
        return isHeaderRefresh;
    }

    /**
     * Set this before the request whose response it should affect, because each response uses the
     * flag once and then resets it.
     */
    public void setHeaderRefresh(boolean headerRefresh) {
        isHeaderRefresh = headerRefresh;
    }

}
