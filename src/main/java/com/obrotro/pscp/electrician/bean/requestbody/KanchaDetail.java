/*
 * Response wrapper that carries one survey record; getSurveyDetails returns null if the response
 * had none.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.SurveyDetails;

/**
 * 勘察记录详情
 */
public class KanchaDetail extends BaseBean {
    private SurveyDetails surveyDetails;

    public SurveyDetails getSurveyDetails() {
        return surveyDetails;
    }
}
