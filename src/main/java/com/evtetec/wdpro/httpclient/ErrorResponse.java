package com.evtetec.wdpro.httpclient;

import java.io.Serializable;

/**
 * Base of the error bodies that services answer with; a request names its subclass as error
 * class.
 */
public class ErrorResponse implements Serializable {
}
