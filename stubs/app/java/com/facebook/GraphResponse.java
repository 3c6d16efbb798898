/*
 * Stand-in for the Facebook SDK's Graph API response (com.facebook.GraphResponse), handed to a request's
 * callback beside the answer.
 */
package com.facebook;

public class GraphResponse {
}
