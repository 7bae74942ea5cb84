package com.tornetra.client.feature.aboutUser.presenter

// orders marks by subject name, descending
class SubjectNameComparator : Comparator<Pair<String, *>> {
    /**
     * Arguments are swapped, giving descending, case-sensitive String order: "Math" sorts before
     * "Art".
     */
    override fun compare(a: Pair<String, *>, b: Pair<String, *>): Int = compareValues(b.first, a.first)
}
