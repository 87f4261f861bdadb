/*
 * Holds one page of results; both fields are only read here, so rows can be null and totalPage 0
 * when absent.
 */
package hik.business.fp.ccrphone.main.bean;

import java.util.List;

/**
 * 分页数据：当前页的数据行和总页数
 */
public class PageBean<T> {

    private List<T> rows;

    private int totalPage;

    public List<T> getRows() {
        return rows;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
