// Stand-in for the push SDK's Dimension (com.nip): one targeting condition on a device value; the code reads none of its members.
package com.nip.opa.response;

public class Dimension {
}
