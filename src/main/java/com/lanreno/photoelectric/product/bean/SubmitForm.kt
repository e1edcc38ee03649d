/*
 * One form element's name, key, type, order and value, as listed in FlowNextForm.
 */
package com.lanreno.photoelectric.product.bean

data class SubmitForm(var formElementName: String?=null, var formElementKey: String?=null, var formElementType: Int?=null, var formElementSeq: Int?=null, var formElementValue: String?=null )
