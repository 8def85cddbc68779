/*
 * Holds the list of service request types and can regroup it by organization. Equality and hashing
 * depend only on that list, and a null list hashes to 0.
 */
package com.obmenix.base.api.objects;

import com.obmenix.base.objects.ServiceRequestType;
import com.obmenix.base.util.ObjectUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceRequestTypesResponse {

    private List<ServiceRequestType> requestTypes;

    public List<ServiceRequestType> getRequestTypes() {
        return requestTypes;
    }

    public void setRequestTypes(List<ServiceRequestType> requestTypes) {
        this.requestTypes = requestTypes;
    }

    /**
     * Groups types by their organization. It keeps the order in which organizations first appear
     * and the list order within each group. For example, A (org X), B (org Y) and C (org X) yield
     * X to [A, C] and Y to [B]. A new map is built on each call.
     */
    public Map<String, List<ServiceRequestType>> getServiceRequestTypeMap() {
        Map<String, List<ServiceRequestType>> serviceTypesMap = new LinkedHashMap<>();
        for (ServiceRequestType serviceRequestType : requestTypes) {
            List<ServiceRequestType> types = serviceTypesMap.get(serviceRequestType.getOrganization());
            if (types == null) {
                types = new ArrayList<>();
            }
            types.add(serviceRequestType);
            serviceTypesMap.put(serviceRequestType.getOrganization(), types);
        }
        return serviceTypesMap;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceRequestTypesResponse that = (ServiceRequestTypesResponse) o;
        return ObjectUtil.equals(this.requestTypes, that.requestTypes);
    }

    @Override
    public int hashCode() {
        return requestTypes != null ? requestTypes.hashCode() : 0;
    }
}
