package com.qualelor.shop.bean

/**
 * Marker interface for response objects.
 *
 * @param DomainObject the type of the response object
 */
interface ResponseObject<DomainObject> {

}
