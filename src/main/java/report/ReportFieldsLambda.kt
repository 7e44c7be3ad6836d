/*
 * Lets the report package refer to app.api.JsonFieldsLambda as ReportFieldsLambda.
 */
package report

typealias ReportFieldsLambda = app.api.JsonFieldsLambda
