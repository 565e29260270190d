/*
 * Pairs one evaluation type with its list of purposes, shaped like the sample in the comment
 * below.
 */
package com.obbetro.fangyikan.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluatePurpose implements Serializable {

    /**
     * evaluate_type : 房产鉴证
     * evaluate_purposeArr : ["税收征管","拆迁补偿","住房保障"]
     */

    private String evaluate_type;
    /**
     * The getter hands back this same list object, and serializing the bean also needs the list's
     * runtime class to be serializable.
     */
    private List<String> evaluate_purposeArr;

    public String getEvaluate_type() {
        return evaluate_type;
    }

    public void setEvaluate_type(String evaluate_type) {
        this.evaluate_type = evaluate_type;
    }

    public List<String> getEvaluate_purposeArr() {
        return evaluate_purposeArr;
    }

    public void setEvaluate_purposeArr(List<String> evaluate_purposeArr) {
        this.evaluate_purposeArr = evaluate_purposeArr;
    }
}
