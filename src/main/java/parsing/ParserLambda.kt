/*
 * Lets the parsing package refer to app.vpn.ui.FunctionDispatcher as ParserLambda.
 */
package parsing

typealias ParserLambda = app.vpn.ui.FunctionDispatcher
