/*
 * Builds the company certification request: company name and type, legal person, licence number
 * and image, five qualification image values, contact details, region ids, address, website and an
 * application letter file id, added after the common fields.
 */
package com.obrotro.pscp.electrician.bean.requestbody;

import android.content.Context;

import org.json.JSONException;

public class CompanyAuthRequestBody extends BaseRequestBody {

    public CompanyAuthRequestBody(Context context, String name, int type, String legalPerson, String businessLicence, String businessLicenceImg, String enterpriseQualificationImg1, String enterpriseQualificationImg2, String enterpriseQualificationImg3, String enterpriseQualificationImg4, String enterpriseQualificationImg5, String contacts, String mobile, String email, String phone, int provinceId, int cityId, int areaId, String address, String website, String applicationLetterFid) {
        super(context);
        try {
            // A String argument passed as null is left out of the body, since JSONObject.put with
            // a null value removes the key rather than storing JSON null.
            params.put("name", name);
            params.put("type", type);
            params.put("legalPerson", legalPerson);
            params.put("businessLicence", businessLicence);
            params.put("businessLicenceImg", businessLicenceImg);
            params.put("enterpriseQualificationImg1", enterpriseQualificationImg1);
            params.put("enterpriseQualificationImg2", enterpriseQualificationImg2);
            params.put("enterpriseQualificationImg3", enterpriseQualificationImg3);
            params.put("enterpriseQualificationImg4", enterpriseQualificationImg4);
            params.put("enterpriseQualificationImg5", enterpriseQualificationImg5);
            params.put("businessLicence", businessLicence);
            params.put("businessLicenceImg", businessLicenceImg);
            params.put("contacts", contacts);
            params.put("mobile", mobile);
            params.put("email", email);
            params.put("phone", phone);
            // Province, city and area are sent as three separate integer ids.
            params.put("provinceId", provinceId);
            params.put("cityId", cityId);
            params.put("areaId", areaId);
            params.put("address", address);
            params.put("website", website);
            params.put("applicationLetterFid", applicationLetterFid);

        } catch (JSONException e) {
            // If a put fails, later keys are missing, but the body still sends what was added
            // before the error.
            e.printStackTrace();
        }
    }
}
