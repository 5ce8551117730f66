/*
 * Survey record list response; the list is returned as stored and may be null.
 */
package com.obrotro.pscp.electrician.bean;

import com.obrotro.pscp.electrician.base.BaseBean;

import java.util.List;

/**
 * 勘察记录列表
 */
public class KanchaList extends BaseBean {
    private List<SurveyDetails> surveyRecordList;

    public List<SurveyDetails> getSurveyRecordList() {
        return surveyRecordList;
    }
}
