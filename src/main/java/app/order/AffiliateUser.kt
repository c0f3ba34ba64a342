/*
 * Wraps one affiliate user's identifier string in a read-only property.
 */
package app.order

class AffiliateUser(val affiliateUserId: String)
