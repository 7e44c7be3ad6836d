/*
 * Makes app.vpn.model.ConnectionReport available under the model package.
 */
package model

typealias ConnectionReport = app.vpn.model.ConnectionReport
