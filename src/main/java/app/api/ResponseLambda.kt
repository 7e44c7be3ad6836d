/*
 * Gives ResponseParser a second name, ResponseLambda, for its callers.
 */
package app.api

typealias ResponseLambda = ResponseParser
