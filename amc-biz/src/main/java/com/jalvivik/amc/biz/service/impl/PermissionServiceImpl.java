/*
 * Validates and stores permissions, each of which belongs to a module, and lists them by
 * application, by several applications, or by module with an optional status. saveOrUpdate
 * requires the module to exist and keeps code and name unique per module. It copies the stored
 * module's application id and id onto the permission, so both always match that module. Status
 * changes reload the permission and write back a DataStatus code. getNewsFrom compares the
 * permissions of two organisation accounts through InitDataService, and the System-named methods
 * each forward to a plain counterpart.
 */
package com.jalvivik.amc.biz.service.impl;

import com.jalvivik.amc.biz.mapper.PermissionMapper;
import com.jalvivik.amc.biz.service.ModuleService;
import com.jalvivik.amc.biz.service.PermissionService;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.amc.enums.DataStatus;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.base.service.impl.InitDataService;
import com.jalvivik.mscore.util.AssertUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PermissionServiceImpl extends JalvivikBaseServiceImpl<PermissionMapper, Permission> implements PermissionService {

    /**
     * Used only to load the module a permission belongs to.
     */
    @Autowired
    private ModuleService moduleService;

    @Override
    public List<Permission> getByApplication(Long applicationId) {
        // Applies no status filter, so permissions of every status for the application are
        // returned.
        QueryWrapper<Permission> wrapper = new QueryWrapper<>();
        wrapper.eq("application_id", applicationId);
        return this.baseMapper.selectList(wrapper);
    }

    @Override
    public List<Permission> getByApplications(List<Long> applicationIds, Integer status) {
        // As in the module query, an IN clause with no values cannot be built.
        if (CollectionUtils.isEmpty(applicationIds)) {
            return new ArrayList<>(0);
        }
        QueryWrapper<Permission> wrapper = new QueryWrapper<>();
        wrapper.in("application_id", applicationIds);
        // The status filter applies only when it is positive, so null and 0 both return every
        // status.
        if (null != status && status > 0) {
            wrapper.in("status", status);
        }
        return this.baseMapper.selectList(wrapper);
    }

    @Override
    public List<Permission> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId) {
        // Permissions of the source account are compared with the target's; InitDataService
        // decides which count as new for the target.
        List<Permission> inits = baseMapper.selectByOrgAccount(fromOrgAccountId);
        List<Permission> olds = baseMapper.selectByOrgAccount(toOrgAccountId);
        return new InitDataService().compareAndGetNews(inits, olds, toOrgAccountId);
    }

    @Override
    public boolean saveOrUpdate(Permission entity) {
        AssertUtil.notNull(entity.getModuleId(), "\u6a21\u5757ID\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.notNull(entity.getCode(), "\u4ee3\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.notNull(entity.getName(), "\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.notNull(entity.getType(), "\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");

        // The module is loaded before the uniqueness checks; its id must be positive and stored.
        Module module = this.checkModule(entity);

        // Both uniqueness checks scope by the module id in the request, which checkModule has just
        // confirmed exists.
        this.checkCode(entity);

        this.checkName(entity);

        // On update the stored initId is kept and status is left as sent; on insert, status starts
        // as ENABLE and initId as 0.
        Long id = entity.getId();
        if(id != null && id > 0L) {
            Permission old = this.getById(id);
            AssertUtil.notNull(old, "功能不存在或者已经删除");
            entity.setInitId(old.getInitId());
        } else {
            entity.setStatus(DataStatus.ENABLE.getCode());
            entity.setInitId(0L);
        }

        // Application and module are taken from the stored module
        entity.setApplicationId(module.getApplicationId());
        // module.getId() equals the requested moduleId, since the module was loaded by that id.
        entity.setModuleId(module.getId());
        return super.saveOrUpdate(entity);
    }

    private Module checkModule(Permission entity) {
        Long moduleId = entity.getModuleId();
        AssertUtil.gtZero(moduleId, "\u6a21\u5757ID\u53c2\u6570\u9519\u8bef");
        Module module = moduleService.getById(moduleId);
        AssertUtil.notNull(module,"\u6a21\u5757ID\u53c2\u6570\u65e0\u6cd5\u6838\u5bf9");
        return module;
    }

    /**
     * Code must be unique within the module.
     *
     * @param entity permission
     */
    private void checkCode(Permission entity) {
        // Parallel lists pairing code with module_id, so two modules may share a permission code.
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);
        fields.add("code");
        values.add(entity.getCode());
        fields.add("module_id");
        values.add(entity.getModuleId());
        this.validateExists(entity.getId(), fields, values, "\u4ee3\u7801\u91cd\u590d");
    }

    /**
     * Name must be unique within the module.
     *
     * @param entity permission
     */
    private void checkName(Permission entity) {
        // The name must likewise be unique only within its module.
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);
        fields.add("name");
        values.add(entity.getName());
        fields.add("module_id");
        values.add(entity.getModuleId());
        this.validateExists(entity.getId(), fields, values, "\u540d\u79f0\u91cd\u590d");
    }

    @Override
    public List<Permission> getSystemPermissionsByApplication(Long applicationId) {
        return this.getByApplication(applicationId);
    }

    @Override
    public List<Permission> getByModule(Long moduleId) {
        return getPermissions(moduleId, null);
    }

    /**
     * Shared by getByModule, which passes no status, and getSystemPermissionsByModule; a null and
     * a 0 status give the same unfiltered list.
     */
    private List<Permission> getPermissions(Long moduleId, Integer status) {
        QueryWrapper<Permission> wrapper = new QueryWrapper<>();
        wrapper.eq("module_id", moduleId);
        if(null != status && status > 0) {
            wrapper.eq("status", status);
        }
        return this.baseMapper.selectList(wrapper);
    }

    @Override
    public List<Permission> getSystemPermissionsByModule(Long moduleId, Integer status) {
        return getPermissions(moduleId, status);
    }

    @Override
    public Boolean removeSystemPermission(Long id) {
        // Permissions are removed through the base removeById, with no child check of the kind
        // modules have.
        return this.removeById(id);
    }

    @Override
    public Permission getSystemPermission(Long id) {
        return getById(id);
    }

    @Override
    public Boolean updateSystemPermissionStatus(StatusUpdateDTO statusUpdate) {
        return updateStatus(statusUpdate);
    }

    @Override
    public Boolean updateStatus(StatusUpdateDTO statusUpdate) {
        // Same flow as the module status update: status must be positive and a known DataStatus
        // code, the row must exist, and true means at least one row was updated.
        Long id = statusUpdate.getId();
        int status = statusUpdate.getStatus();
        AssertUtil.notNull(id,"\u529f\u80fdID\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.gtZero(status, "\u72b6\u6001\u53c2\u6570\u9519\u8bef");

        DataStatus dataStatus = DataStatus.valueOfCode(status);

        Permission permission = this.getById(id);
        AssertUtil.notNull(permission, "功能不存在或者已经删除");
        permission.setStatus(dataStatus.getCode());
        int affects = this.baseMapper.updateById(permission);

        return affects > 0;
    }
}
