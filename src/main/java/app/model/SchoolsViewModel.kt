/*
 * Describes one school by domain, name and region and reports its item layout through HasItemId.
 */
package app.model

import app.schools.HasItemId
import com.tornetra.client.R

class SchoolsViewModel(val domain: String, val name: String, val region: String) :
    HasItemId {
    /**
     * Every school returns the same layout resource, R.layout.item_school, whatever its fields.
     */
    override fun getItemId(): Int = R.layout.item_school

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolsViewModel) return false

        if (domain != other.domain) return false
        if (name != other.name) return false
        if (region != other.region) return false

        return true
    }

    /**
     * Mixes the three strings with factor 31, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = domain.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + region.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchoolsViewModel(domain=$domain, name=$name, region=$region)"
    }

}
