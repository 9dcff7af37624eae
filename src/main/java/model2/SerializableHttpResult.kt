/*
 * An HttpResult subclass that also implements java.io.Serializable and adds no members.
 */
package model2

import com.evtetec.wdpro.httpclient.HttpResult
import java.io.Serializable

class SerializableHttpResult : HttpResult(), Serializable
