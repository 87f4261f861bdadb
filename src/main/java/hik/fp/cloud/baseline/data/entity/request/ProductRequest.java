/*
 * Body for getChallengeCode; only name has a setter, so productCode and type stay null.
 */
package hik.fp.cloud.baseline.data.entity.request;

import java.io.Serializable;

/**
 * @description: 获取挑战码的请求体
 */
public class ProductRequest implements Serializable {

    private String productCode;

    private String name;

    private Integer type;

    public void setName(String name) {
        this.name = name;
    }
}
