// Stand-in for the push SDK's ComparableDimension (com.nip): one ordered (range) targeting condition on a device value; the code reads none of its members.
package com.nip.opa.response;

public class ComparableDimension {
}
